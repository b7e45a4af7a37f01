package com.example.youyoutong.bean;

/**
 * One question entry; every field is text, including id.
 */
public class QuestionBean {
    /**
     * id : xxx
     * title : xxx
     * intro : xxx
     */

    public String id;
    public String title;
    public String intro;
}
