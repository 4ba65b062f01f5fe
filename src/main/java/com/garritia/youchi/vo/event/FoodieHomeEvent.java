/*
 * Declares a class with no fields or methods; an instance carries no data beyond its type.
 */
package com.garritia.youchi.vo.event;

public class FoodieHomeEvent {
}
