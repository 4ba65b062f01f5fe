/*
 * Holds one message's data: IDs, the pushing and receiving users, a type, a title, the body text
 * and the original action and type.
 */
package com.garritia.youchi.vo.model;

public class Message {

  private int id;

  private AppUser pushUser;

  private Long pushUserId;

  private int userId;

  private AppUser user;

  private Long messageId;

  private String messageType;

  private String message;

  private String title;
  private String originalAction;
  private String originalType;
}
