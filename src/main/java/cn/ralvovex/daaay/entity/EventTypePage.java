package cn.ralvovex.daaay.entity;

/**
 * A page of events, optionally of one category.
 */
public class EventTypePage extends PageBase {

    private Long typeId;

    public EventTypePage(PageBase pageBase) {
        this.page = pageBase.getPage();
        this.limit = pageBase.getLimit();
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }
}
