/*
 * Holds three public, mutable strings named first, second and third, with no behavior.
 */
package app.misc.model;

/**
 * 通用三字符串 bean
 */
public class ThreeStringBean {

    /**
     * Each field starts as null until a caller assigns it.
     */
    public String first;
    public String second;
    public String third;
}
