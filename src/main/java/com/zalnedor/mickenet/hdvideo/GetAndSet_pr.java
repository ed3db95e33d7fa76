/*
 * Holds a long id and four strings as a record, set by the constructor and read through getters.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_pr {
    private long id_pr;
    private String VIDEO_pr=null;
    /**
     * The constructor takes no table name, so this field stays null in every instance.
     */
    private String TABLE_NAME_pr=null;
    private String TEXT_pr=null;
    private String STATE_pr=null;
    /**
     * Unlike the other fields this one is public, so other code can change the position directly
     * without a setter.
     */
    public String CURRENT_POSITION_pr=null;

    public GetAndSet_pr(long id_pr,String VIDEO_pr,String TEXT_pr , String STATE_pr,String CURRENT_POSITION_pr) {
        this.id_pr = id_pr;
        this.VIDEO_pr = VIDEO_pr;
        this.TEXT_pr = TEXT_pr;
        this.STATE_pr = STATE_pr;
        this.CURRENT_POSITION_pr = CURRENT_POSITION_pr;
    }

    public long getid_pr() {
        return id_pr;
    }

    public String getVIDEO_pr() {
        return VIDEO_pr;
    }

    public String getTEXT_pr() {
        return TEXT_pr;
    }

    public String getSTATE_pr() {
        return STATE_pr;
    }

    public String getCURRENT_POSITION_pr() {
        return CURRENT_POSITION_pr;
    }
}
