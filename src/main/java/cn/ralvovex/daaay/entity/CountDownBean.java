package cn.ralvovex.daaay.entity;

/**
 * The countdown being edited; AddActivity registers it in CountDownModel for the select screens.
 */
public class CountDownBean {
}
