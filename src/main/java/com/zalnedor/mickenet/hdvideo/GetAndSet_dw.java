/*
 * Holds a long id and nine strings as a mutable record, set by the constructor, with a getter and
 * setter for each field. Besides file details it holds a download state and a link; unlike
 * GetAndSet_de and GetAndSet_rc, it has a width field but no height. Every value, numeric ones
 * included, is kept as a string without checks, so callers must parse and validate them.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_dw {

    private long id_dw = 0;
    private String PATH_dw = null;
    private String NAME_dw = null;
    private String THUMBNAIL_dw = null;
    private String TIME_dw = null;
    private String SIZE_dw = null;
    private String WIDTH_dw = null;
    /**
     * Stored as given; this class assigns no meaning or allowed values to the state string.
     */
    private String DOWNLOAD_STATE_dw = null;
    private String EXTENSION_dw = null;
    private String LINK_dw = null;

    /**
     * Nine strings follow the id, ending with download state, extension and link. All share the
     * String type, so a swapped argument compiles and lands in the wrong field.
     */
    public GetAndSet_dw(long id_dw, String PATH_dw, String NAME_dw,
                        String THUMBNAIL_dw, String TIME_dw, String SIZE_dw, String WIDTH_dw, String DOWNLOAD_STATE_dw,
                        String EXTENSION_dw,String LINK_dw) {
        this.id_dw = id_dw;
        this.PATH_dw = PATH_dw;
        this.NAME_dw = NAME_dw;
        this.THUMBNAIL_dw = THUMBNAIL_dw;
        this.TIME_dw = TIME_dw;
        this.SIZE_dw = SIZE_dw;
        this.WIDTH_dw = WIDTH_dw;
        this.DOWNLOAD_STATE_dw = DOWNLOAD_STATE_dw;
        this.EXTENSION_dw = EXTENSION_dw;
        this.LINK_dw = LINK_dw;
    }

    public long getid_dw() {
        return id_dw;
    }

    public void setid_dw(long id_dw) {
        this.id_dw = id_dw;
    }

    public String getPATH_dw() {
        return PATH_dw;
    }

    public void setPATH_dw(String PATH_dw) {
        this.PATH_dw = PATH_dw;
    }

    public String getNAME_dw() {
        return NAME_dw;
    }

    public void setNAME_dw(String NAME_dw) {
        this.NAME_dw = NAME_dw;
    }

    public String getTHUMBNAIL_dw() {
        return THUMBNAIL_dw;
    }

    public void setTHUMBNAIL_dw(String THUMBNAIL_dw) {
        this.THUMBNAIL_dw = THUMBNAIL_dw;
    }

    public String getTIME_dw() {
        return TIME_dw;
    }

    public void setTIME_dw(String TIME_dw) {
        this.TIME_dw = TIME_dw;
    }

    public String getSIZE_dw() {
        return SIZE_dw;
    }

    public void setSIZE_dw(String SIZE_dw) {
        this.SIZE_dw = SIZE_dw;
    }

    public String getWIDTH_dw() {
        return WIDTH_dw;
    }

    public void setWIDTH_dw(String WIDTH_dw) {
        this.WIDTH_dw = WIDTH_dw;
    }

    public String getDOWNLOAD_STATE_dw() {
        return DOWNLOAD_STATE_dw;
    }

    public void setDOWNLOAD_STATE_dw(String DOWNLOAD_STATE_dw) {
        this.DOWNLOAD_STATE_dw = DOWNLOAD_STATE_dw;
    }

    public String getEXTENSION_dw() {
        return EXTENSION_dw;
    }

    public void setEXTENSION_dw(String EXTENSION_dw) {
        this.EXTENSION_dw = EXTENSION_dw;
    }

    public String getLINK_dw() {
        return LINK_dw;
    }

    public void setLINK_dw(String LINK_dw) {
        this.LINK_dw = LINK_dw;
    }
}
