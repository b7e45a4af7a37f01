/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.example.youyoutong.bean;

public class OrderBean {
}
