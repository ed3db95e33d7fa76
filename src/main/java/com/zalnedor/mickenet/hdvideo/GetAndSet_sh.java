/*
 * Holds one video's details as a mutable record: a numeric id plus path, name, thumbnail, time,
 * size, width, height and extension, each kept as a String. The constructor fills all nine fields
 * in one call, and after that each field has its own getter and setter. None of them checks,
 * converts or copies anything, so null or any text passes straight through.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_sh {

    //---------BACKGROUND SECTION-------- START

    private long id_sh;
    private String PATH_sh;
    private String NAME_sh;
    private String THUMBNAIL_sh;
    private String TIME_sh;
    private String SIZE_sh;
    private String WIDTH_sh;
    private String HEIGHT_sh;
    private String EXTENSION_sh;


    /**
     * Arguments must come in declaration order: id, path, name, thumbnail, time, size, width,
     * height, extension. The eight strings share one type, so swapping two of them still compiles
     * and stores the values under the wrong fields.
     */
    public GetAndSet_sh(long pId,
                        String pPATH,
                        String pNAME,
                        String pTHUMBNAIL,
                        String pTIME,
                        String pSIZE,
                        String pWIDTH,
                        String pHEIGHT,
                        String pEXTENSION) {

        this.id_sh = pId;
        this.PATH_sh = pPATH;
        this.NAME_sh= pNAME;
        this.THUMBNAIL_sh= pTHUMBNAIL;
        this.TIME_sh= pTIME;
        this.SIZE_sh= pSIZE;
        this.WIDTH_sh= pWIDTH;
        this.HEIGHT_sh= pHEIGHT;
        this.EXTENSION_sh = pEXTENSION;
    }


    public long getid_sh() {
        return id_sh;
    }

    public void setid_sh(long id) {
        id_sh = id;

    }


    public String getPATH_sh() {
        return PATH_sh;
    }

    public void setPATH_sh(String PATH) {
        PATH_sh = PATH;

    }

    public String getNAME_sh() {
        return NAME_sh;
    }

    public void setNAME_sh(String NAME) {
        NAME_sh= NAME;

    }


    /**
     * The thumbnail is held as text here, unlike the Bitmap thumbnails kept by ItemsVideo and
     * ItemVideoSearch.
     */
    public String getTHUMBNAIL_sh(){
        return THUMBNAIL_sh;
    }
    public void setTHUMBNAIL_sh(String THUMBNAIL){
        THUMBNAIL_sh = THUMBNAIL;
    }

    public String getTIME_sh(){
        return TIME_sh;
    }
    public void setTIME_sh(String TIME){
        TIME_sh = TIME;
    }

    public String getSIZE_sh(){
        return SIZE_sh;
    }
    public void setSIZE_sh(String SIZE){
        SIZE_sh= SIZE;
    }


    public String getWIDTH_sh(){
        return WIDTH_sh;
    }
    public void setWIDTH_sh(String WIDTH){
        WIDTH_sh= WIDTH;
    }


    public String getHEIGHT_sh(){
        return HEIGHT_sh;
    }
    public void setHEIGHT_sh(String HEIGHT){
        HEIGHT_sh= HEIGHT;
    }

    public String getEXTENSION_sh(){
        return EXTENSION_sh;
    }
    public void setEXTENSION_sh(String EXTENSION){
        EXTENSION_sh= EXTENSION;
    }

    //---------BACKGROUND SECTION-------- END

}
