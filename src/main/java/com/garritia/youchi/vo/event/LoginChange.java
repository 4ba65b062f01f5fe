/*
 * Empty class with no fields or methods, so only its type distinguishes an instance.
 */
package com.garritia.youchi.vo.event;

public class LoginChange {
}
