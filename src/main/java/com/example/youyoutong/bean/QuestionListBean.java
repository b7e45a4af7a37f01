/*
 * Holds the list of question entries, starting as an empty list.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionListBean {

    public List<QuestionBean> items = new ArrayList<>();
}
