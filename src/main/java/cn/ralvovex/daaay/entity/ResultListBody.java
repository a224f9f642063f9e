package cn.ralvovex.daaay.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its records and the total count of all pages.
 */
public class ResultListBody<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<T> records;
    private String total;

    public ArrayList<T> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<T> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
