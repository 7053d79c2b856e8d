/*
 * Declares an empty public class with no fields, methods or constructor.
 */
package com.cytafen.ios;

public class DataBindingTriggerClass {
}
