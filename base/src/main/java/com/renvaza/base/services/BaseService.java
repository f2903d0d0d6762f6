/*
 * Empty generic service that inherits MyBatis-Plus CRUD for entity T through mapper M;
 * BaseController uses it for all its data access.
 */
package com.renvaza.base.services;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.renvaza.base.entity.IdEntity;

import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public class BaseService<T extends IdEntity, M extends BaseMapper<T>> extends ServiceImpl<M, T> implements IService<T> {

}
