package com.example.innovation.bean;

/**
 * An additive of the additive-use screen's own list, which the screen only ever clears.
 */
public class AdditiveBean {
}
