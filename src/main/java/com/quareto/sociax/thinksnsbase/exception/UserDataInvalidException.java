package com.quareto.sociax.thinksnsbase.exception;

/**
 * 本地保存的登录用户数据无效
 */
public class UserDataInvalidException extends Exception {
}
