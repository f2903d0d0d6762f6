/*
 * Generic CRUD controller base: a subclass binds a query DTO, entity, mapper and service, and
 * inherits page, save and delete endpoints. Paging builds a query wrapper from DTO fields marked
 * with PageQuery and then runs the handleQueryWrapper hook. Saving runs handleBeforeSave first.
 * Every endpoint goes through the service set with the setter.
 */
package com.renvaza.base.controller;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.renvaza.base.annotations.PageQuery;
import com.renvaza.base.dto.BaseQueryDto;
import com.renvaza.base.dto.RequestObject;
import com.renvaza.base.entity.IdEntity;
import com.renvaza.base.entity.UserTimeEntity;
import com.renvaza.base.error.ValidateException;
import com.renvaza.base.services.BaseService;
import com.renvaza.base.utils.BeanConvertUtils;
import com.renvaza.base.utils.StringUtil;

import java.lang.reflect.Field;

import lombok.Setter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

public abstract class BaseController<DTO extends BaseQueryDto, T extends IdEntity, M extends BaseMapper<T>, S extends BaseService<T, M>> {
  private final static Logger log = LoggerFactory.getLogger(BaseController.class);
  /**
   * Lombok generates the setter; the field stays null until something calls it.
   */
  @Setter
  protected S repository;


  /**
   * Called by page after the annotated fields are applied; the wrapper it returns is the one
   * queried.
   */
  protected QueryWrapper<T> handleQueryWrapper(QueryWrapper<T> wrapper) {
    return wrapper;
  }

  /**
   * Runs before the id lookup in save, so its result is what gets merged or initialised.
   */
  protected T handleBeforeSave(T t) {
    return t;
  }

  @PostMapping(path = "/page")
  public IPage<T> page(@RequestBody RequestObject<DTO> requestObject) {
    QueryWrapper<T> queryWrapper = new QueryWrapper<>();
    Page page;
    DTO params = requestObject.getParams();
    if (params != null) {
      long currentPage = params.getCurrent();
      long pageSize = params.getSize();
      page = new Page(currentPage, pageSize);
      // Only fields that carry PageQuery and hold a non-null value become conditions.
      Field[] paramsFields = ReflectUtil.getFields(params.getClass());
      if (ArrayUtil.isNotEmpty(paramsFields)) {
        for (Field paramsField : paramsFields) {
          PageQuery pageQueryAnnotation = paramsField.getAnnotation(PageQuery.class);
          if (pageQueryAnnotation != null) {
            Object fieldValue = ReflectUtil.getFieldValue(params, paramsField);
            if (fieldValue != null) {
              String fieldName = pageQueryAnnotation.entityFieldName();
              if (StringUtil.isBlank(fieldName)) {
                fieldName = paramsField.getName();
              }
              // The column is entityFieldName, or the field name if that is blank, in underscore
              // case, e.g. createTime becomes create_time.
              fieldName = StrUtil.toUnderlineCase(fieldName);
              // The query type's code names the QueryWrapper method called with (column, value),
              // e.g. a code of "eq" calls eq(column, value).
              ReflectUtil.invoke(queryWrapper, pageQueryAnnotation.queryType().getCode(), fieldName, fieldValue);
            }
          }
        }
      }
    } else {
      // With no params, the page has current 0 and size 10 and no conditions.
      page = new Page(0, 10);
    }
    queryWrapper = this.handleQueryWrapper(queryWrapper);
    return repository.page(page, queryWrapper);
  }

  @RequestMapping(path = "/save")
  public T save(@RequestBody T t) {
    if (t == null) {
      throw new ValidateException("保存对象不能为空！");
    }
    t = handleBeforeSave(t);
    Long id = t.getId();
    // For an existing id, the request's non-null fields overwrite the stored entity, so omitted
    // fields keep their stored values.
    if (id != null) {
      T entity = repository.getById(id);
      if (entity != null) {
        BeanConvertUtils.copyPropertiesWithoutNull(t, entity);
        t = entity;
      }
    } else if (t instanceof UserTimeEntity) {
      ((UserTimeEntity) t).initEntity();
    }
    repository.saveOrUpdate(t);
    return t;
  }

  @RequestMapping(path = "/delete")
  public T delete(@RequestBody T t) {
    Long id = t.getId();
    // With no id, or an id not found, nothing is deleted and the body is returned.
    if (id != null) {
      T entity = repository.getById(id);
      if (entity != null) {
        BeanConvertUtils.copyPropertiesWithoutNull(t, entity);
        t = entity;
        // UserTimeEntity rows are soft-deleted through delFlag; other entities are removed by id.
        if (t instanceof UserTimeEntity) {
          ((UserTimeEntity) t).setDelFlag(true);
          repository.updateById(t);
        } else {
          repository.removeById(id);
        }
      }
    }
    return t;
  }


}
