/*
 * Holds an id and five strings as an immutable record, set once through the constructor and read
 * back through getters. There are no setters, so changing a value needs a new instance.
 */
package com.zalnedor.mickenet.hdvideo;

public class GetAndSet_cl {
    private long id_cl = 0;
    private String PLATFORM_cl = null;
    private String PLATFORM_black_cl = null;
    private String TEXT_cl = null;
    private String ACTIVATED_cl = null;
    private String NAME_cl = null;

    /**
     * Five parameters are strings in a fixed order, so swapping two arguments compiles but stores
     * them under the wrong getters.
     */
    public GetAndSet_cl(long id_cl, String PLATFORM_cl, String PLATFORM_black_cl,String TEXT_cl,String ACTIVATED_cl, String NAME_cl) {
        this.id_cl = id_cl;
        this.PLATFORM_cl = PLATFORM_cl;
        this.PLATFORM_black_cl = PLATFORM_black_cl;
        this.TEXT_cl = TEXT_cl;
        this.ACTIVATED_cl = ACTIVATED_cl;
        this.NAME_cl = NAME_cl;
    }

    public long getid_cl() {
        return id_cl;
    }

    public String getPLATFORM_cl() {
        return PLATFORM_cl;
    }

    public String getTEXT_cl() {
        return TEXT_cl;
    }

    public String getACTIVATED_cl() {
        return ACTIVATED_cl;
    }

    public String getNAME_cl() {
        return NAME_cl;
    }

    public String getPLATFORM_black_cl() {
        return PLATFORM_black_cl;
    }

}
