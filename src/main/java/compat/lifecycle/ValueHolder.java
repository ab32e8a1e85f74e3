package compat.lifecycle;

//持有一个值，由广告回调设置
public class ValueHolder<T> {
    private volatile T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
