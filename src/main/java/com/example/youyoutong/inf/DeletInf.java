package com.example.youyoutong.inf;

/**
 * @功能：删除inf
 */

public interface DeletInf {
    /**
     * Called with the id of the row's order or card and its list position, so the caller can drop
     * that row without reloading the list.
     */
    public void delet(String id, int pos);
}
