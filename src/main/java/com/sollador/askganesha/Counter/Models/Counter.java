/*
 * Plain holder for one counter. The id, starting count and label are set once in the constructor.
 * Only current_count has a setter, so it is the one value that can change after a counter is read.
 */
package com.sollador.askganesha.Counter.Models;

/**
 * Model of one tap counter: count is the starting value; current_count is what remains.
 */
public class Counter {
    private int id, count, current_count;
    private String label;

    public Counter(int id, int count, int current_count, String label) {
        this.id = id;
        this.count = count;
        this.current_count = current_count;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getCurrent_count() {
        return current_count;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public String getLabel() {
        return label;
    }
}
