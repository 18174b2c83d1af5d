/*
 * Tells Hilt which concrete class to supply whenever code in the singleton component asks for one
 * of thirteen repository interfaces. Each @Binds method has no body: Dagger reads only its
 * parameter type (the implementation) and return type (the interface) and generates the wiring at
 * compile time. Dagger must be able to build each implementation itself, for example through an
 * @Inject constructor. A @Binds method adds no scope of its own, so any scope comes from
 * annotations on the implementation class.
 */
package com.book.obmero.di

import com.book.obmero.beans.BeansRepository
import com.book.obmero.beans.BeansRepositoryImpl
import com.book.obmero.book.BookRepository
import com.book.obmero.book.BookRepositoryImpl
import com.book.obmero.book.SearchBookRepository
import com.book.obmero.book.SearchBookRepositoryImpl
import com.book.obmero.bookmark.BookMarkRepository
import com.book.obmero.bookmark.BookMarkRepositoryImpl
import com.book.obmero.editbook.EditBookRepository
import com.book.obmero.editbook.EditBookRepositoryImpl
import com.book.obmero.followers.FollowUserRepository
import com.book.obmero.followers.FollowUserRepositoryImpl
import com.book.obmero.like.BookLikeRepository
import com.book.obmero.like.BookLikeRepositoryImpl
import com.book.obmero.notifications.NotificationsRepository
import com.book.obmero.notifications.NotificationsRepositoryImpl
import com.book.obmero.origin.OriginRepository
import com.book.obmero.origin.OriginRepositoryImpl
import com.book.obmero.user.LoginRepository
import com.book.obmero.user.LoginRepositoryImpl
import com.book.obmero.user.SignUpRepository
import com.book.obmero.user.SignUpRepositoryImpl
import com.book.obmero.user.UserRepository
import com.book.obmero.user.UserRepositoryImpl
import com.book.obmero.usercomments.UserCommentsRepository
import com.book.obmero.usercomments.UserCommentsRepositoryImpl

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
     * Dagger ignores these method names. Renaming one is harmless, but changing a return type
     * changes which interface callers can inject.
     */
    @Binds
    abstract fun bindsOriginRepository(impl: OriginRepositoryImpl): OriginRepository

    @Binds
    abstract fun bindsSignUpRepository(impl: SignUpRepositoryImpl): SignUpRepository

    @Binds
    abstract fun bindsLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun bindsBookRepository(impl: BookRepositoryImpl): BookRepository

    @Binds
    abstract fun bindsUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindsEditBookRepository(impl: EditBookRepositoryImpl): EditBookRepository

    @Binds
    abstract fun bindsUserCommentsRepository(impl: UserCommentsRepositoryImpl): UserCommentsRepository

    @Binds
    abstract fun bindsBookLikeRepository(impl: BookLikeRepositoryImpl): BookLikeRepository

    /**
     * The injectable type here is NotificationsRepository, with an s; callers must request that
     * exact interface.
     */
    @Binds
    abstract fun bindsNotificationRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    abstract fun bindsBookMarkRepository(impl: BookMarkRepositoryImpl): BookMarkRepository

    @Binds
    abstract fun bindsFollowUserRepository(impl: FollowUserRepositoryImpl): FollowUserRepository

    @Binds
    abstract fun bindsSearchBookRepository(impl: SearchBookRepositoryImpl): SearchBookRepository

    /**
     * A new repository interface needs its own method like this. Without one, injecting it fails
     * at compile time with a missing binding error.
     */
    @Binds
    abstract fun bindsBeansRepository(impl: BeansRepositoryImpl): BeansRepository
}
