/*
 * Serializable response body wrapping one ResultListBody page of T items together with a haveFree
 * flag, which stays false unless setHaveFree sets it.
 */
package cn.ralvovex.daaay.entity;

import java.io.Serializable;

/**
 * @Description: Json返回body
 */
public class ResultVipListBody<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	// 返回数据体
	private ResultListBody<T> page;

	private boolean haveFree;

	public ResultListBody<T> getPage() {
		return page;
	}

	public void setPage(ResultListBody<T> page) {
		this.page = page;
	}

	public boolean isHaveFree() {
		return haveFree;
	}

	public void setHaveFree(boolean haveFree) {
		this.haveFree = haveFree;
	}
}
