/*
 * Serializable request body for paged queries holding a language id, a page index starting at 0
 * and a limit defaulting to 500; constructors keep those defaults, copy page and page count from a
 * ListModel, or replace only the limit.
 */
package cn.ralvovex.daaay.entity;

import cn.ralvovex.daaay.model.ListModel;

import java.io.Serializable;

/**
 * @Description: Json请求body
 */
public class PageBase implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String languageId;

	protected Integer page = 0;

	protected Integer limit = 500;

	public PageBase() {

	}

	public PageBase(ListModel listModel) {
		this.page = listModel.getPage();
		this.limit = listModel.getPageCount();
	}

	/**
	 * A null argument is stored as is, replacing the 500 default.
	 */
	public PageBase(Integer limit) {
		this.limit = limit;
	}

	public String getLanguageId() {
		return languageId;
	}
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public Integer getLimit() {
		return limit;
	}
	public void setLimit(Integer limit) {
		this.limit = limit;
	}

}
