package com.example.youyoutong.presenter;

/**
 * @功能：问题详情的页面的Presenter
 */

class QuestionInfoPresenter{
}
