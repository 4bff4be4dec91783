/*
 * Wraps every save-prefixed method in the dao package tree. Before the call it logs one line with
 * the target's interfaces and its arguments, then runs the call and returns its result unchanged.
 */
package com.midanor.dop.dealer.geely.aspect;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Aspect
@Configuration
public class DBLogAspect {
    private static final Logger logger = LoggerFactory.getLogger(DBLogAspect.class);

    /**
     * Matches methods whose name starts with save in dao or any subpackage, with any return type
     * and any arguments.
     */
    @Pointcut("execution(* com.midanor.dop.dealer.geely.dao..*.save*(..))")
    public void daoSave() {
    }

    @Around("daoSave()")
    public Object logDaoSave(ProceedingJoinPoint thisJoinPoint) {
        // 记录被拦截对象实现的业务接口（排除 Spring 自身接口）和调用参数
        Class<?>[] cs = thisJoinPoint.getTarget().getClass().getInterfaces();
        // Interface names are joined with semicolons after dropping Spring's own, so two business
        // interfaces A and B give A;B.
        String is = Stream.of(cs)
                .map(e -> e.getName())
                .filter(t -> !t.contains("springframework"))
                .collect(Collectors.joining(";"));
        // Logged before proceeding, so a save that fails still leaves its line, such as
        // OP_LOG[]A;B[][1, x].
        logger.info(String.format("OP_LOG[]%s[]%s", is, Arrays.toString(thisJoinPoint.getArgs())));
        try {
            return thisJoinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}
