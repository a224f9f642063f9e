/*
 * Callback interface reporting the index of a clicked grid item.
 */
package cn.ralvovex.daaay.activitys.add;

interface IGridAdapterCallBack {
    void onItemClickedCallBack(int idx) ;
}
