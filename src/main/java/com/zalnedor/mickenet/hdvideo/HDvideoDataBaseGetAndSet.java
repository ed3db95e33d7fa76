/*
 * Carries one settings row between callers and HDvideoDBsettings: an id and five strings that map
 * one to one onto the table's columns. The same fields also carry commands. The text "NULL" tells
 * the update and setup code to skip a field, and sentinel values such as
 * "TAB_NEW_TITLE_UPDATED_to_select" choose what selectionInTable reads. Every field except
 * VIDEO_LAST_POSITION has a setter, so that one can be given only through the constructor.
 */
package com.zalnedor.mickenet.hdvideo;

public class HDvideoDataBaseGetAndSet {

    //---------BACKGROUND SECTION-------- START

    private long id;
    private String SEARCHING_VIDEO;
    private String VIDEO_JUST_SELECTED;
    private String TAB_NEW_TITLE_UPDATED;
    private String SCRENN_SIZE;
    private String VIDEO_LAST_POSITION;


    /**
     * The order is id, SEARCHING_VIDEO, VIDEO_JUST_SELECTED, TAB_NEW_TITLE_UPDATED, SCRENN_SIZE,
     * VIDEO_LAST_POSITION. The five strings share one type, so a swapped argument compiles and
     * goes to the wrong column.
     */
    public HDvideoDataBaseGetAndSet(long pId,
                                    String pSEARCHING_VIDEO,
                                    String pVIDEO_JUST_SELECTED,
                                    String pPTAB_NEW_TITLE_UPDATED,
                                    String pSCRENN_SIZE,
                                    String pVIDEO_LAST_POSITION) {

        this.id = pId;
        this.SEARCHING_VIDEO = pSEARCHING_VIDEO;
        this.VIDEO_JUST_SELECTED= pVIDEO_JUST_SELECTED;
        this.TAB_NEW_TITLE_UPDATED= pPTAB_NEW_TITLE_UPDATED;
        this.SCRENN_SIZE= pSCRENN_SIZE;
        this.VIDEO_LAST_POSITION = pVIDEO_LAST_POSITION;

    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;

    }


    public String getSEARCHING_VIDEO() {
        return SEARCHING_VIDEO;
    }

    public void setSEARCHING_VIDEO(String SEARCHING_VIDEO) {
        this.SEARCHING_VIDEO = SEARCHING_VIDEO;

    }

    public String getVIDEO_JUST_SELECTED() {
        return VIDEO_JUST_SELECTED;
    }

    public void setVIDEO_JUST_SELECTED(String VIDEO_JUST_SELECTED) {
        this.VIDEO_JUST_SELECTED= VIDEO_JUST_SELECTED;

    }


    public String getTAB_NEW_TITLE_UPDATED(){
        return TAB_NEW_TITLE_UPDATED;
    }
    public void setTAB_NEW_TITLE_UPDATED(String TAB_NEW_TITLE_UPDATED){
        this.TAB_NEW_TITLE_UPDATED = TAB_NEW_TITLE_UPDATED;
    }

    public String getSCRENN_SIZE(){
        return SCRENN_SIZE;
    }
    public void setSCRENN_SIZE(String SCRENN_SIZE){
        this.SCRENN_SIZE = SCRENN_SIZE;
    }


    /**
     * Read-only after construction: to change the position or its sentinel, build a new object.
     */
    public String getVIDEO_LAST_POSITION(){
        return VIDEO_LAST_POSITION;
    }


    //---------BACKGROUND SECTION-------- END


}
