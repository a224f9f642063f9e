/*
 * Holds one repeat option: its stored key, display name and unit text.
 */
package cn.ralvovex.daaay.activitys.add;

class LoopBean  {
    public String name ;
    public String key ;
    public String unit ;

    public LoopBean(String key, String name, String unit) {
        this.name = name ;
        this.key =key  ;
        this.unit = unit ;
    }
}
