/*
 * Holds three lists of Privilege entries that Spring Boot binds, through the setters below, from
 * the privilege.anonymous, privilege.authentication and privilege.authorization keys of auth.yml
 * on the classpath.
 */
package com.midanor.dop.dealer.geely.model;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(locations = "classpath:auth.yml", prefix = "privilege")
public class Privileges {

	public List<Privilege> getAnonymous() {
		return anonymous;
	}

	public void setAnonymous(List<Privilege> anonymous) {
		this.anonymous = anonymous;
	}

	public List<Privilege> getAuthentication() {
		return authentication;
	}

	public void setAuthentication(List<Privilege> authentication) {
		this.authentication = authentication;
	}

	public List<Privilege> getAuthorization() {
		return authorization;
	}

	public void setAuthorization(List<Privilege> authorization) {
		this.authorization = authorization;
	}

	/**
	 * Each list stays null when its key is absent from the file, since none has a default.
	 */
	List<Privilege> anonymous;
    List<Privilege> authentication;
    List<Privilege> authorization;


}
