/*
 * Single-method callback that hands one int id to its implementer.
 */
package com.example.youyoutong.inf;

public interface OnChangePackageListener {
    public void changeId(int id);
}
