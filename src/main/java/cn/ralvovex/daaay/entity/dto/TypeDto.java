package cn.ralvovex.daaay.entity.dto;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.ResUtils;

/**
 * An event category. selected is local: it marks the category picked on screen.
 */
public class TypeDto {

    private Long id;
    private String title;
    private boolean selected;

    /** The "no category" entry: no id, titled event_category_none. */
    public static TypeDto none(boolean selected) {
        TypeDto typeDto = new TypeDto();
        typeDto.setTitle(ResUtils.getString(R.string.event_category_none));
        typeDto.setSelected(selected);
        return typeDto;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
