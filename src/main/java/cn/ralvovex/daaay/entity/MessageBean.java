/*
 * Public-field data holder for one system message, carrying its text, counters, audit fields,
 * publish time and a per-user read marker in isRead.
 */
package cn.ralvovex.daaay.entity;

/**
 * 系统消息的数据结构
 */
public class MessageBean {

    public String  id;
    public int type;
    public String title;
    public String content;
    public String linkId;
    public int readCount;
    public String status;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public int version;
    public int languageId;
    public String publishTime;

    public int isRead;  //是否阅读过

}
