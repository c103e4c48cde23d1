/*
 * Starts the document service as a Spring Boot application, with auto-configuration and component
 * scanning from this package down.
 */
package com.obvira.document;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DocumentApplication {

    public static void main(String[] args) {
        SpringApplication.run(DocumentApplication.class, args);
    }
}
