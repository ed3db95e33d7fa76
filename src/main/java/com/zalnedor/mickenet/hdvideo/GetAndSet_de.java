/*
 * Holds a long id and eight strings as a mutable record, filled by the constructor and changed
 * field by field through setters. Values such as time, size, width and height are kept as strings,
 * so any arithmetic on them needs the caller to parse them. No field is checked for null or format
 * here.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_de {
    /**
     * The constructor assigns every field, so these initial values are overwritten on each
     * construction.
     */
    private long id_de = 0;
    private String PATH_de = null;
    private String NAME_de = null;
    private String THUMBNAIL_de = null;
    private String TIME_de = null;
    private String SIZE_de = null;
    private String WIDTH_de = null;
    private String HEIGHT_de = null;
    private String EXTENSION_de = null;

    /**
     * The eight string parameters follow the id in a fixed order: path, name, thumbnail, time,
     * size, width, height, extension. The compiler cannot catch two swapped arguments.
     */
    public GetAndSet_de(long id_de, String PATH_de, String NAME_de,
                        String THUMBNAIL_de, String TIME_de, String SIZE_de, String WIDTH_de, String HEIGHT_de, String EXTENSION_de) {
        this.id_de = id_de;
        this.PATH_de = PATH_de;
        this.NAME_de = NAME_de;
        this.THUMBNAIL_de = THUMBNAIL_de;
        this.TIME_de = TIME_de;
        this.SIZE_de = SIZE_de;
        this.WIDTH_de = WIDTH_de;
        this.HEIGHT_de = HEIGHT_de;
        this.EXTENSION_de = EXTENSION_de;
    }

    public long getid_de() {
        return id_de;
    }

    public void setid_de(long id_de) {
        this.id_de = id_de;
    }

    public String getPATH_de() {
        return PATH_de;
    }

    public void setPATH_de(String PATH_de) {
        this.PATH_de = PATH_de;
    }

    public String getNAME_de() {
        return NAME_de;
    }

    public void setNAME_de(String NAME_de) {
        this.NAME_de = NAME_de;
    }

    public String getTHUMBNAIL_de() {
        return THUMBNAIL_de;
    }

    public void setTHUMBNAIL_de(String THUMBNAIL_de) {
        this.THUMBNAIL_de = THUMBNAIL_de;
    }

    public String getTIME_de() {
        return TIME_de;
    }

    public void setTIME_de(String TIME_de) {
        this.TIME_de = TIME_de;
    }

    public String getSIZE_de() {
        return SIZE_de;
    }

    public void setSIZE_de(String SIZE_de) {
        this.SIZE_de = SIZE_de;
    }

    public String getWIDTH_de() {
        return WIDTH_de;
    }

    public void setWIDTH_de(String WIDTH_de) {
        this.WIDTH_de = WIDTH_de;
    }

    public String getHEIGHT_de() {
        return HEIGHT_de;
    }

    public void setHEIGHT_de(String HEIGHT_de) {
        this.HEIGHT_de = HEIGHT_de;
    }

    public String getEXTENSION_de() {
        return EXTENSION_de;
    }

    public void setEXTENSION_de(String EXTENSION_de) {
        this.EXTENSION_de = EXTENSION_de;
    }

}
