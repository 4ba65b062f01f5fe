/*
 * Declares an empty class with no fields or methods, carrying no data.
 */
package com.garritia.youchi.vo.serverobj;

public class PersonalHeaderVo {

}
