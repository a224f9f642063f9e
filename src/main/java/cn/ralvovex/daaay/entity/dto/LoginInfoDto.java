package cn.ralvovex.daaay.entity.dto;

/**
 * The reply of getLoginInfo: the same two flags as a login reply, for the session's user.
 */
public class LoginInfoDto extends LoginBackDto {
}
