/*
 * Wraps a list of MessageThemeDto under themeDisplay, with Lombok-generated accessors, equals and
 * hashCode.
 */
package com.midanor.dop.tdc.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MessageBoxDto implements Serializable{
    private static final long serialVersionUID = -2333153080747481596L;

    private List<MessageThemeDto> themeDisplay;
}
