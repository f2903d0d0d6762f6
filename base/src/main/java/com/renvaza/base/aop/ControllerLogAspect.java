/*
 * Around advice on each public method of any class whose name ends in Controller under com.renvaza
 * packages, writing one info line per call with the URL, client IP and elapsed milliseconds.
 * Unless ControllerLog disables it, the line also holds the request-bound arguments and the JSON
 * result or exception message. With no annotation on either method or class, full logging is on.
 * Arguments are serialized before the call and the line is written in a finally block, so a
 * throwing controller is still logged and its exception rethrown unchanged.
 */
package com.renvaza.base.aop;

import com.renvaza.base.annotations.ControllerLog;
import com.renvaza.base.utils.IpUtil;
import com.renvaza.base.utils.JsonUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 记录控制器输入、输出内容
 */

@Configuration
@Aspect
public class ControllerLogAspect {

    private static final Logger log = LoggerFactory.getLogger(ControllerLogAspect.class);

    /**
     * 对控制器的public成员方法环绕切入
     */
    @Around("execution(public * com.renvaza..*Controller.*(..))")
    public Object doAroundAdvice(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {

        // 获取方法对象，先判断使用者是否对整个方法的切片进行了开关配置
        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        // The method's own annotation wins; without one, the controller class's applies.
        ControllerLog controllerLog = method.getAnnotation(ControllerLog.class);
        if (controllerLog == null) {
            controllerLog = proceedingJoinPoint.getTarget().getClass().getAnnotation(ControllerLog.class);
        }
        boolean enableLog = true;
        if (controllerLog != null) {
            enableLog = controllerLog.enable();
        }

        // 开始记录时间，获取Request对象
        long start = System.nanoTime();
        // Precondition: the call runs inside a servlet request bound to the current thread; the
        // assert only checks this when JVM assertions are enabled.
        ServletRequestAttributes sra = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        assert sra != null;
        HttpServletRequest request = sra.getRequest();

        // 获取请求url、用户ip、请求参数和响应内容
        String url = request.getRequestURL().toString();
        String ip = IpUtil.getIp(request);
        // Captured before proceed, so the logged arguments show their state at entry, not after
        // the controller changes them.
        String argsMessage = getArgsMessage(proceedingJoinPoint);
        Object result = null;
        Throwable ex = null;
        try {
            result = proceedingJoinPoint.proceed();
        } catch (Throwable e) {
            // Kept so the finally block can log its message in place of a result; the rethrow
            // passes the same exception on to the caller.
            ex = e;
            throw e;
        } finally {
            // 获取方法执行的时间，注意把纳秒转成毫秒
            long spendTime = (System.nanoTime() - start) / 1000000;

            // 当执行结果有异常先获取异常再json化记录
            String resultMessage;
            // The exception message can be null, which is then logged as such.
            if (ex != null) {
                resultMessage = ex.getMessage();
            } else {
                resultMessage = JsonUtil.toJsonString(result);
            }
            if (enableLog) {
                log.info("请求url: {}, 用户IP: {}, 请求参数: {}, 响应:{}, 耗时:{}ms", url, ip, argsMessage, resultMessage, spendTime);
            } else {
                log.info("请求url: {}, 用户IP: {}, 耗时:{}ms；已关闭参数日志", url, ip, spendTime);
            }
        }

        // 返回结果
        return result;
    }

    /**
     * 获取请求参数信息，出错时只记录日志不抛异常
     */
    private String getArgsMessage(ProceedingJoinPoint proceedingJoinPoint) {
        // 获取方法切面方法
        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        // 获取方法对象
        Method method = methodSignature.getMethod();
        // 获取参数对象
        Object[] args = proceedingJoinPoint.getArgs();
        // Parallel to args: a slot keeps its argument only when the parameter carries RequestBody,
        // PathVariable or RequestParam; any other parameter stays null, e.g. (5, request) with
        // PathVariable on the first logs [5,null].
        Object[] result = new Object[args.length];
        // 记录结果对象
        String argsMessage = "无";
        // With zero arguments the placeholder "无" is returned unchanged.
        try {
            // 有参数时才处理
            if (args.length > 0) {
                // 获取方法参数注解
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                List<Class<? extends Annotation>> requestAnnotations = Arrays.asList(RequestBody.class, PathVariable.class, RequestParam.class);
                for (int i = 0; i < args.length; i++) {
                    result[i] = args[i];
                    // A null argument stays null without its annotations being checked.
                    if (args[i] == null) continue;
                    Annotation[] annotationArr = parameterAnnotations[i];
                    //判断该参数是否有注解requestAnnotations中的某个注解,如果没有,不记录参数
                    List<Annotation> collect = Arrays.stream(annotationArr).filter(item -> requestAnnotations.contains(item.annotationType())).collect(Collectors.toList());
                    if (collect.isEmpty()) {
                        result[i] = null;
                    }
                }
                // The whole array is serialized, so dropped arguments keep their positions as null
                // entries.
                argsMessage = JsonUtil.toJsonString(result);
            }
        } catch (Exception e) {
            // A failure here is only logged; argsMessage keeps the placeholder and the controller
            // call still goes ahead.
            log.error(e.getMessage(), e);
        }

        return argsMessage;
    }
}
