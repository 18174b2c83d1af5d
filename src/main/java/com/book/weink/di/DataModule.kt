package com.book.weink.di

import com.book.weink.beans.BeansRepository
import com.book.weink.beans.BeansRepositoryImpl
import com.book.weink.book.BookRepository
import com.book.weink.book.BookRepositoryImpl
import com.book.weink.book.SearchBookRepository
import com.book.weink.book.SearchBookRepositoryImpl
import com.book.weink.bookmark.BookMarkRepository
import com.book.weink.bookmark.BookMarkRepositoryImpl
import com.book.weink.editbook.EditBookRepository
import com.book.weink.editbook.EditBookRepositoryImpl
import com.book.weink.followers.FollowUserRepository
import com.book.weink.followers.FollowUserRepositoryImpl
import com.book.weink.like.BookLikeRepository
import com.book.weink.like.BookLikeRepositoryImpl
import com.book.weink.notifications.NotificationsRepository
import com.book.weink.notifications.NotificationsRepositoryImpl
import com.book.weink.origin.OriginRepository
import com.book.weink.origin.OriginRepositoryImpl
import com.book.weink.user.LoginRepository
import com.book.weink.user.LoginRepositoryImpl
import com.book.weink.user.SignUpRepository
import com.book.weink.user.SignUpRepositoryImpl
import com.book.weink.user.UserRepository
import com.book.weink.user.UserRepositoryImpl
import com.book.weink.usercomments.UserCommentsRepository
import com.book.weink.usercomments.UserCommentsRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/*
 *   Binds each repository interface to its implementation.
 * */


@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    /**
     * Dagger allows one binding per type in a component. Binding any of these interfaces again,
     * here or in AppBindingModule, fails at compile time.
     */
    @Binds
    abstract fun bindsOriginRepository(impl: OriginRepositoryImpl): OriginRepository

    @Binds
    abstract fun bindsSignUpRepository(impl: SignUpRepositoryImpl): SignUpRepository

    @Binds
    abstract fun bindsLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun bindsBookRepository(impl: BookRepositoryImpl): BookRepository

    /**
     * Callers inject only the interface, so swapping an implementation means changing just its
     * line here.
     */
    @Binds
    abstract fun bindsUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindsEditBookRepository(impl: EditBookRepositoryImpl): EditBookRepository

    @Binds
    abstract fun bindsUserCommentsRepository(impl: UserCommentsRepositoryImpl): UserCommentsRepository

    @Binds
    abstract fun bindsBookLikeRepository(impl: BookLikeRepositoryImpl): BookLikeRepository

    @Binds
    abstract fun bindsNotificationRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    abstract fun bindsBookMarkRepository(impl: BookMarkRepositoryImpl): BookMarkRepository

    @Binds
    abstract fun bindsFollowUserRepository(impl: FollowUserRepositoryImpl): FollowUserRepository

    @Binds
    abstract fun bindsSearchBookRepository(impl: SearchBookRepositoryImpl): SearchBookRepository

    /**
     * The parameter is never called. It only tells Dagger which concrete type to construct when
     * the interface is requested.
     */
    @Binds
    abstract fun bindsBeansRepository(impl: BeansRepositoryImpl): BeansRepository
}
