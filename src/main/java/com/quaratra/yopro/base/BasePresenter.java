package com.quaratra.yopro.base;

/**
 * The presenter side of a screen's contract.
 */
public interface BasePresenter {
}
