package com.pellavia.mfexam.view;

/**
 * 类描述：选择书籍 (the study progress list under another title)
 */
public class SelectBooksActivity extends StudyLodingActivity {
    @Override
    public void initView() {
        super.initView();
        title.setText("选择书籍");
    }
}
