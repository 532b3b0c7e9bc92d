package com.rubensousa.dpadrecyclerview;

/* Stand-in for dpadrecyclerview's LoopDirection: whether a list wraps around at its ends. */
public enum LoopDirection {
    NONE,
    MIN_MAX
}
