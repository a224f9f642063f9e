/*
 * Event objects carrying one arbitrary payload; the two nested subclasses add no data, so
 * receivers tell scroll-to-page and refresh-home events apart only by type.
 */
package cn.ralvovex.daaay.events;

public class CountDownEvent {
    public Object obj;

    public CountDownEvent(Object obj) {
        this.obj = obj;
    }

    public static class CountDownEventScrollToPage extends CountDownEvent {
        public CountDownEventScrollToPage(Object obj) {
            super(obj);
        }
    }
    public static class CountDownEventRefrashHome extends CountDownEvent {
        public CountDownEventRefrashHome(Object obj) {
            super(obj);
        }
    }
}
