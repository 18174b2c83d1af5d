package com.book.obmero;

/**
 * The singleton component implements this to fill ObmeroApplication's injected fields.
 */
public interface ObmeroApplication_GeneratedInjector {
  void injectObmeroApplication(ObmeroApplication obmeroApplication);
}
