package com.example.youyoutong.inf;

/**
 * @功能：删除inf
 */

public interface DeletInf {
    /**
     * Called with the order id and its list position, so the caller can drop that row without
     * reloading the list.
     */
    public void delet(String orderid, int pos);
}
