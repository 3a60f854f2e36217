package com.fenrovex.APIs.pojos;

/**
 * One person of a membership. Nothing reads a person's details yet.
 */
public class Person {
}
