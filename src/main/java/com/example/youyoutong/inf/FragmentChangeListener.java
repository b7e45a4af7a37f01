/*
 * Parameterless callback an implementer receives when a fragment switch happens.
 */
package com.example.youyoutong.inf;

/**
 * @功能：Fragment切换的接口
 */

public interface FragmentChangeListener {
    public void change();
}
