/*
 * Shows records, each a map of String to String, in a RecyclerView. onCreate attaches a presenter
 * and asks it for the records, and setRecord puts the result on screen.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.PariseRecordAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.presenter.PariseRecordPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 中奖纪录: the user's prize records, filled by PariseRecordPresenter.
 */
public class PariseRecordActivity extends BaseActivity {

    private List<Map<String, String>> recordList = new ArrayList<>();
    private PariseRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parise_record);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("中奖纪录");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PariseRecordAdapter(R.layout.item_parise_record, recordList);
        recyclerView.setAdapter(adapter);

        // The presenter lives only in this local. attachView gives it this activity before
        // getRecord runs.
        PariseRecordPresenter presenter = new PariseRecordPresenter();
        presenter.attachView(this);
        presenter.getRecord();
    }

    public void setRecord(List<Map<String, String>> records) {
        // The same list object passed to the adapter is cleared and refilled, then redrawn in one
        // pass. An empty result leaves the list empty.
        recordList.clear();
        recordList.addAll(records);
        adapter.notifyDataSetChanged();
    }
}
