/*
 * Unit test of BaseController.delete with the service mocked: an entity type that has no delete
 * flag is removed outright rather than updated.
 */
package com.renvaza.base.controller;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.renvaza.base.dto.BaseQueryDto;
import com.renvaza.base.entity.IdEntity;
import com.renvaza.base.services.BaseService;

import org.junit.jupiter.api.Test;

class BaseControllerTest {

    @Test
    void deleteRemovesAnEntityWithoutDelFlag() {
        BaseService<IdEntity, BaseMapper<IdEntity>> service = mock(BaseService.class);
        BaseController<BaseQueryDto, IdEntity, BaseMapper<IdEntity>, BaseService<IdEntity, BaseMapper<IdEntity>>> controller =
                new BaseController<>() {
                };
        // No Spring context builds this anonymous subclass, so it gets its service through
        // setRepository.
        controller.setRepository(service);
        IdEntity entity = new IdEntity();
        entity.setId(1L);
        // Stubbed so that a lookup by id finds the entity.
        when(service.getById(1L)).thenReturn(entity);

        controller.delete(entity);
        verify(service).removeById(1L);
        // Contrast: Book, which has delFlag, is soft-deleted in the integration test and its row
        // is kept.
        verify(service, never()).updateById(any());
    }
}
