/*
 * Order list page: a total, the orders and task info entries, with lists starting empty.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    public int total;
    public List<OrderBean> items = new ArrayList<>();
    public List<TaskInfoBean> task_info = new ArrayList<>();
}
