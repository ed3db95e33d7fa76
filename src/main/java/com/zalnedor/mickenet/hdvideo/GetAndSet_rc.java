/*
 * Holds a long id and nine strings as a mutable record: path, name, thumbnail, time, size, width,
 * height, extension and last playback position, each with a getter and setter. Nothing is parsed
 * or checked here, so numeric values stay strings and any field may be null. The first eight
 * strings match GetAndSet_de in name stem and order, with the last position added at the end.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_rc {
    private long id_rc=0;
    private String PATH_rc=null;
    private String NAME_rc=null;
    private String THUMBNAIL_rc=null;
    private String TIME_rc=null;
    private String SIZE_rc=null;
    private String WIDTH_rc=null;
    private String HEIGHT_rc=null;
    private String EXTENSION_rc=null;
    private String VIDEO_LAST_POSITION_rc=null;

    /**
     * The argument order is path, name, thumbnail, time, size, width, height, extension, last
     * position; because all are strings, a swap compiles unnoticed.
     */
    public GetAndSet_rc(long id_rc, String PATH_rc, String NAME_rc,
                        String THUMBNAIL_rc, String TIME_rc, String SIZE_rc,String WIDTH_rc,String HEIGHT_rc ,String EXTENSION_rc,String VIDEO_LAST_POSITION_rc){
        this.id_rc = id_rc;
        this.PATH_rc = PATH_rc;
        this.NAME_rc = NAME_rc;
        this.THUMBNAIL_rc = THUMBNAIL_rc;
        this.TIME_rc = TIME_rc;
        this.SIZE_rc = SIZE_rc;
        this.WIDTH_rc = WIDTH_rc;
        this.HEIGHT_rc = HEIGHT_rc;
        this.EXTENSION_rc = EXTENSION_rc;
        this.VIDEO_LAST_POSITION_rc = VIDEO_LAST_POSITION_rc;
    }

    public long getid_rc() {
        return id_rc;
    }
    public void setid_rc(long id_rc) {
        this.id_rc = id_rc;
    }

    public String getPATH_rc() {
        return PATH_rc;
    }
    public void setPATH_rc(String PATH_rc) {
        this.PATH_rc = PATH_rc;
    }

    public String getNAME_rc() {
        return NAME_rc;
    }
    public void setNAME_rc(String NAME_rc) {
        this.NAME_rc = NAME_rc;
    }

    public String getTHUMBNAIL_rc() {
        return THUMBNAIL_rc;
    }
    public void setTHUMBNAIL_rc(String THUMBNAIL_rc) {
        this.THUMBNAIL_rc = THUMBNAIL_rc;
    }

    public String getTIME_rc() {
        return TIME_rc;
    }
    public void setTIME_rc(String TIME_rc) {
        this.TIME_rc = TIME_rc;
    }

    public String getSIZE_rc() {
        return SIZE_rc;
    }
    public void setSIZE_rc(String SIZE_rc) {
        this.SIZE_rc = SIZE_rc;
    }

    public String getWIDTH_rc() {
        return WIDTH_rc;
    }
    public void setWIDTH_rc(String WIDTH_rc) {
        this.WIDTH_rc = WIDTH_rc;
    }

    public String getHEIGHT_rc() {
        return HEIGHT_rc;
    }
    public void setHEIGHT_rc(String HEIGHT_rc) {
        this.HEIGHT_rc = HEIGHT_rc;
    }

    public String getEXTENSION_rc() {
        return EXTENSION_rc;
    }
    public void setEXTENSION_rc(String EXTENSION_rc) {
        this.EXTENSION_rc = EXTENSION_rc;
    }

    public String getVIDEO_LAST_POSITION_rc(){return VIDEO_LAST_POSITION_rc;}
    /**
     * The last position is the only field beyond the GetAndSet_de layout, and this setter lets it
     * be changed after the record is built.
     */
    public void setVIDEO_LAST_POSITION_rc(String VIDEO_LAST_POSITION_rc){ this.VIDEO_LAST_POSITION_rc=VIDEO_LAST_POSITION_rc; }
}
