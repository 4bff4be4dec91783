/*
 * Holds four Long fields, unread, read, collection and total, filled in that order by the all-args
 * constructor or setters.
 */
package com.midanor.dop.tdc.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MessageCountDto implements Serializable {

    private static final long serialVersionUID = 1581145922140656487L;

    private Long unread;

    private Long read;

    private Long collection;

    private Long total;
}
