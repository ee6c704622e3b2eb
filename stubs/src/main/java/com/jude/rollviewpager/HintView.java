// Stand-in for RollPagerView's hint interface: shows how many pages there are and which one is current.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
